// Stand-in for AndroidSocialNetworks' SocialNetwork. Sign-in services can't be had
// here: login succeeds at once with a local token, unless a test sets loginFails.
package com.androidsocialnetworks.lib;

public class SocialNetwork {
  public interface LoginListener {
    void onLoginSuccess();

    void onError(String message);
  }

  public static boolean loginFails;

  private final String name;
  private String accessToken;

  public SocialNetwork(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public void requestLogin(LoginListener listener) {
    if (loginFails) {
      listener.onError(name + ": sign-in refused");
    } else {
      accessToken = name + "-token-" + System.nanoTime();
      listener.onLoginSuccess();
    }
  }
}
