package com.telvimex.mobile.data.model.network.qna;

/**
 * Body of the Q&A search request. Nothing sets a field on it, so it is sent as an empty object.
 */
public class QnaFilterRequest {
}
