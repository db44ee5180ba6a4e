package com.brivivel.android.app.model;

/**
 * The social networks a post can be shared to, by the names the backend uses.
 */
public enum SocialNetwork {
    twitter, facebook, linkedin, chatter
}
