/*
 * Four lowercase social network constants; HubSettings carries a sharing flag for each of the same
 * four names.
 */
package com.brivivel.android.app.model;

public enum SocialNetwork {
  twitter, facebook, linkedin, chatter
}
