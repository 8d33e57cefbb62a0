/*
 * Checks that extractYTId reads the video id from short, watch and embed links, ignoring any query
 * parameters after it. It also checks that extractYTId returns the literal "error" for a link that
 * is not on YouTube.
 */
package com.garrofen.wizzyutils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ObjectHelperTest {
    @Test
    public void extractYTIdReadsEachLinkForm() {
        assertEquals("abc123", ObjectHelper.extractYTId("https://youtu.be/abc123"));
        assertEquals("abc123", ObjectHelper.extractYTId("https://www.youtube.com/watch?v=abc123&t=5"));
        assertEquals("abc123", ObjectHelper.extractYTId("https://www.youtube.com/embed/abc123?autoplay=1"));
        assertEquals("error", ObjectHelper.extractYTId("https://example.com/page"));
    }
}
