// Stand-in for com.ethanhua:skeleton (com.ethanhua.skeleton.SkeletonScreen), which the registry
// does not serve: a placeholder that is shown in place of real content until hide() is called.
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
