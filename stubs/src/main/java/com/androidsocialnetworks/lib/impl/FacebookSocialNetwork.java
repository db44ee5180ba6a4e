// Stand-in for AndroidSocialNetworks' Facebook network.
package com.androidsocialnetworks.lib.impl;

import com.androidsocialnetworks.lib.SocialNetwork;

/**
 * A SocialNetwork named facebook.
 */
public class FacebookSocialNetwork extends SocialNetwork {
  public FacebookSocialNetwork() {
    super("facebook");
  }

  public void p() {
  }
}
