/*
 * Groups shared constants for deep-link parsing, notification channels and notification ids;
 * fields in an interface are implicitly static and final.
 */
package com.telvimex.mobile.domain.utils;

public interface Constant {

    String DEEP_LINK_HOST = "www.app-official.example";
    String CALENDAR_PREFIX = "/calendar";

    String CHANNEL_ID = "srb_channel";
    String CHANNEL_NAME = "SRB Channel";

    String CHANNEL_DOWNLOAD_ID = "srb_download_channel";
    String CHANNEL_DOWNLOAD_NAME = "SRB Download Channel";

    int DOWNLOAD_ID = 24;
    int DOWNLOAD_FINISH_ID = 25;

    int ADHAN_LATEST_ID = 37;
    int CANCEL_DOWNLOAD_ID = 469;
}
