package com.telvimex.mobile.data.model.network.paper;

/**
 * Element of PaperData. Nothing reads a field of it, so no JSON key is mapped.
 */
public class Paper {
}
