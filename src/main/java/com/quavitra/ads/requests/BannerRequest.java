/*
 * Banner ad request; inherits the unit-id query and callback dispatch from BaseRequest.
 */
package com.quavitra.ads.requests;

public class BannerRequest extends BaseRequest {
}
