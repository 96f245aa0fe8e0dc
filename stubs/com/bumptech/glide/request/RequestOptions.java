// Stand-in for Glide's RequestOptions: the size to sample to and the placeholder.
package com.bumptech.glide.request;

public class RequestOptions {
    public int width, height;
    public int placeholderId;

    public RequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RequestOptions placeholder(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }
}
