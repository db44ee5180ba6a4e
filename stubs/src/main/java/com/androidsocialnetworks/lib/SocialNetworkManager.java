// Stand-in for AndroidSocialNetworks' SocialNetworkManager: one network object each, the same for every call.
package com.androidsocialnetworks.lib;

import com.androidsocialnetworks.lib.b.a_2;

public class SocialNetworkManager {
  private final d_2 twitter = new d_2("twitter");
  private final a_2 facebook = new a_2();
  private final d_2 linkedin = new d_2("linkedin");
  private final d_2 chatter = new d_2("chatter");

  public d_2 b() {
    return twitter;
  }

  public d_2 d() {
    return facebook;
  }

  public d_2 c() {
    return linkedin;
  }

  public d_2 f() {
    return chatter;
  }
}
