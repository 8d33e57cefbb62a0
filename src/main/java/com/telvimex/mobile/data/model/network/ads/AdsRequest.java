package com.telvimex.mobile.data.model.network.ads;

/**
 * Body of the ads list request. Nothing sets a field on it, so it is sent as an empty object.
 */
public class AdsRequest {
}
