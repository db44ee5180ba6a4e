// Stand-in for AndroidSocialNetworks' SocialNetworkManager: one network object each, the same for every call.
package com.androidsocialnetworks.lib;

import com.androidsocialnetworks.lib.impl.FacebookSocialNetwork;

/**
 * Each getter returns its own field, made with the manager and never replaced.
 */
public class SocialNetworkManager {
  private final SocialNetwork twitter = new SocialNetwork("twitter");
  private final FacebookSocialNetwork facebook = new FacebookSocialNetwork();
  private final SocialNetwork linkedin = new SocialNetwork("linkedin");
  private final SocialNetwork chatter = new SocialNetwork("chatter");

  public SocialNetwork getTwitterSocialNetwork() {
    return twitter;
  }

  public SocialNetwork getFacebookSocialNetwork() {
    return facebook;
  }

  public SocialNetwork getLinkedInSocialNetwork() {
    return linkedin;
  }

  public SocialNetwork getChatterSocialNetwork() {
    return chatter;
  }
}
