/*
 * Stores one video record as a Room row. A row holds identifiers, text, publication and sync date
 * strings, channel and playlist details, a position, a privacy status, a hide flag, and four
 * thumbnail sizes, each kept as a URL with a width and height. The numeric id is the generated
 * key, while videoId is an ordinary column. Room reads rows through the full constructor, and the
 * shorter one creates new records before insert. Unlike the practice entities, the class is not
 * Parcelable.
 */
package com.telvimex.mobile.data.model.local;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class YoutubeEntity {

    /**
     * Generated key: Room assigns it on insert when it is 0, which is the value the shorter
     * constructor leaves.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * A plain column, not a key, so the entity itself does not stop two rows from holding the same
     * videoId.
     */
    private String videoId;
    private String title;
    /**
     * Title, snippet and description are separate text columns, and any of them may be null, since
     * nothing here checks them.
     */
    private String snippet;
    private String description;
    /**
     * Dates are kept as strings exactly as given; nothing here parses them or checks their format.
     */
    private String datePublished;
    /**
     * Also a string, stored alongside datePublished with no checking either.
     */
    private String dateSyncDate;

    /**
     * Channel id and channel title are separate columns, and nothing here links one to the other.
     */
    private String channelId;

    private String channelTitle;

    /**
     * Stored as a plain string; no relation links it to another table.
     */
    private String playlistId;

    /**
     * A plain int with no enforced range.
     */
    private int position;

    /**
     * A free-form string; no set of allowed values is enforced here.
     */
    private String privacyStatus;

    /**
     * Room stores this boolean as an integer column, 1 for true and 0 for false.
     */
    private boolean isHideFromService;

    //default thumbnail
    private String defaultUrl;

    /**
     * Width and height are plain ints; the code neither checks them against the URL nor requires
     * them to be positive.
     */
    private int defaultWidth;

    private int defaultHeight;

    //medium thumbnail
    private String mediumUrl;
    /**
     * Each thumbnail size follows the same three-column pattern of URL, width and height. Adding a
     * size therefore means a new field triple, three more parameters in each constructor, and new
     * accessors.
     */
    private int mediumWidth;
    private int mediumHeight;

    //high thumbnail
    private String highUrl;
    private int highWidth;
    private int highHeight;

    //max res thumbnail
    private String maxResUrl;
    private int maxResWidth;
    private int maxResHeight;

    /**
     * The constructor Room uses: its 25 parameters must match the column fields by name and type.
     * Adding a column means adding a parameter here too, or Room will not find a usable
     * constructor.
     */
    public YoutubeEntity(int id, String videoId, String title, String snippet, String description, String datePublished, String dateSyncDate, String channelId, String channelTitle, String playlistId, int position, String privacyStatus, boolean isHideFromService, String defaultUrl, int defaultWidth, int defaultHeight, String mediumUrl, int mediumWidth, int mediumHeight, String highUrl, int highWidth, int highHeight, String maxResUrl, int maxResWidth, int maxResHeight) {
        this.id = id;
        this.videoId = videoId;
        this.title = title;
        this.snippet = snippet;
        this.description = description;
        this.datePublished = datePublished;
        this.dateSyncDate = dateSyncDate;
        this.channelId = channelId;
        this.channelTitle = channelTitle;
        this.playlistId = playlistId;
        this.position = position;
        this.privacyStatus = privacyStatus;
        this.isHideFromService = isHideFromService;
        this.defaultUrl = defaultUrl;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.mediumUrl = mediumUrl;
        this.mediumWidth = mediumWidth;
        this.mediumHeight = mediumHeight;
        this.highUrl = highUrl;
        this.highWidth = highWidth;
        this.highHeight = highHeight;
        this.maxResUrl = maxResUrl;
        this.maxResWidth = maxResWidth;
        this.maxResHeight = maxResHeight;
    }

    /**
     * Used for new records: it takes every column except id, which stays 0 so Room generates it.
     * Many neighbouring parameters share a type, such as the three values per thumbnail, so the
     * compiler cannot catch swapped arguments.
     */
    @Ignore
    public YoutubeEntity(String videoId, String title, String snippet, String description, String datePublished, String dateSyncDate, String channelId, String channelTitle, String playlistId, int position, String privacyStatus, boolean isHideFromService, String defaultUrl, int defaultWidth, int defaultHeight, String mediumUrl, int mediumWidth, int mediumHeight, String highUrl, int highWidth, int highHeight, String maxResUrl, int maxResWidth, int maxResHeight) {
        this.videoId = videoId;
        this.title = title;
        this.snippet = snippet;
        this.description = description;
        this.datePublished = datePublished;
        this.dateSyncDate = dateSyncDate;
        this.channelId = channelId;
        this.channelTitle = channelTitle;
        this.playlistId = playlistId;
        this.position = position;
        this.privacyStatus = privacyStatus;
        this.isHideFromService = isHideFromService;
        this.defaultUrl = defaultUrl;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.mediumUrl = mediumUrl;
        this.mediumWidth = mediumWidth;
        this.mediumHeight = mediumHeight;
        this.highUrl = highUrl;
        this.highWidth = highWidth;
        this.highHeight = highHeight;
        this.maxResUrl = maxResUrl;
        this.maxResWidth = maxResWidth;
        this.maxResHeight = maxResHeight;
    }

    /**
     * The accessors below read and write fields directly, with no validation or copying.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDatePublished() {
        return datePublished;
    }

    public void setDatePublished(String datePublished) {
        this.datePublished = datePublished;
    }

    public String getDateSyncDate() {
        return dateSyncDate;
    }

    public void setDateSyncDate(String dateSyncDate) {
        this.dateSyncDate = dateSyncDate;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPrivacyStatus() {
        return privacyStatus;
    }

    public void setPrivacyStatus(String privacyStatus) {
        this.privacyStatus = privacyStatus;
    }

    public boolean isHideFromService() {
        return isHideFromService;
    }

    public void setHideFromService(boolean hideFromService) {
        isHideFromService = hideFromService;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public int getDefaultWidth() {
        return defaultWidth;
    }

    public void setDefaultWidth(int defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    public int getDefaultHeight() {
        return defaultHeight;
    }

    public void setDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    public String getMediumUrl() {
        return mediumUrl;
    }

    public void setMediumUrl(String mediumUrl) {
        this.mediumUrl = mediumUrl;
    }

    public int getMediumWidth() {
        return mediumWidth;
    }

    public void setMediumWidth(int mediumWidth) {
        this.mediumWidth = mediumWidth;
    }

    public int getMediumHeight() {
        return mediumHeight;
    }

    public void setMediumHeight(int mediumHeight) {
        this.mediumHeight = mediumHeight;
    }

    public String getHighUrl() {
        return highUrl;
    }

    public void setHighUrl(String highUrl) {
        this.highUrl = highUrl;
    }

    public int getHighWidth() {
        return highWidth;
    }

    public void setHighWidth(int highWidth) {
        this.highWidth = highWidth;
    }

    public int getHighHeight() {
        return highHeight;
    }

    public void setHighHeight(int highHeight) {
        this.highHeight = highHeight;
    }

    public String getMaxResUrl() {
        return maxResUrl;
    }

    public void setMaxResUrl(String maxResUrl) {
        this.maxResUrl = maxResUrl;
    }

    public int getMaxResWidth() {
        return maxResWidth;
    }

    public void setMaxResWidth(int maxResWidth) {
        this.maxResWidth = maxResWidth;
    }

    public int getMaxResHeight() {
        return maxResHeight;
    }

    public void setMaxResHeight(int maxResHeight) {
        this.maxResHeight = maxResHeight;
    }
}
