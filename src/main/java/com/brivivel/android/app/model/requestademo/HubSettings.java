/*
 * Hub settings loaded from "hub_settings": hashtags, per-network sharing switches, whether the
 * leaderboard is on, and per-action point weights. LeaderboardPresenter treats null weights as a
 * reason to hide its points tooltip.
 */
package com.brivivel.android.app.model.requestademo;

import java.util.List;

public class HubSettings {
  public List<String> hashtags;
  public boolean twitterSharing;
  public boolean facebookSharing;
  public boolean linkedinSharing;
  public boolean chatterSharing;
  public boolean leaderboardEnabled;
  public LeaderboardWeights leaderboardWeights;

  public static class LeaderboardWeights {
    public int checkIn;
    public int post;
    public int photo;
    public int comment;
    public int like;
  }
}
