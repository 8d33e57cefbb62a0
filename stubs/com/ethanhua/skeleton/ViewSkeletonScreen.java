// Stand-in for com.ethanhua:skeleton (com.ethanhua.skeleton.ViewSkeletonScreen), which the registry
// does not serve: show() puts the placeholder layout in the target view's place in its parent (same
// index, layout params and id, so layout constraints still hold), hide() puts the view back. No
// shimmer is drawn; the colour is kept as the highlight colour only.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

public class ViewSkeletonScreen implements SkeletonScreen {

    private final View actualView;
    private final int layoutRes;
    private View placeholderView;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        layoutRes = builder.layoutRes;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) actualView.getParent();
        if (parent == null || placeholderView != null) {
            return;
        }
        int index = parent.indexOfChild(actualView);
        ViewGroup.LayoutParams params = actualView.getLayoutParams();
        placeholderView = LayoutInflater.from(actualView.getContext()).inflate(layoutRes, parent, false);
        placeholderView.setId(actualView.getId());
        parent.removeViewAt(index);
        parent.addView(placeholderView, index, params);
    }

    @Override
    public void hide() {
        if (placeholderView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) placeholderView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(placeholderView);
            ViewGroup.LayoutParams params = placeholderView.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(actualView, index, params);
        }
        placeholderView = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private int color;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * Here the resource id is only stored on the builder and never reaches the screen, so it
         * changes nothing; the library resolves it to a colour and draws its shimmer with it.
         */
        public Builder color(@ColorRes int color) {
            this.color = color;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
