// Stand-in for AndroidSocialNetworks' Facebook network under its short name.
package com.androidsocialnetworks.lib.b;

import com.androidsocialnetworks.lib.d_2;

public class a_2 extends d_2 {
  public a_2() {
    super("facebook");
  }

  public void p() {
  }
}
