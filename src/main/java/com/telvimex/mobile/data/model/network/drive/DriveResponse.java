/*
 * Read-only response that lists Audio items under the JSON key items.
 */
package com.telvimex.mobile.data.model.network.drive;

import java.util.List;

public class DriveResponse {
    private List<Audio> items;

    public List<Audio> getItems() {
        return items;
    }
}
