package com.longtailvideo.jwplayer.player.errors;

import com.jwplayer.pub.api.errors.ExceptionKey;

/**
 * An error containing the configured JW Player error code, and the {@link ExceptionKey} which denotes the appropriate message to show the user
 */
public final class PlayerError {

  /**
   * Fields are public and final, so the private getters below add no access.
   */
  public final int errorCode;
  public final ExceptionKey exceptionKey;

  public PlayerError(int errorCode, ExceptionKey key) {
    this.errorCode = errorCode;
    exceptionKey = key;
  }

  private int getErrorCode() { return errorCode; }
  private ExceptionKey getExceptionKey() { return exceptionKey; }
}
