/*
 * Stand-in for the YouTube Android Player API (no registry serves it): why a player could not be
 * made. The stand-in's player always starts, so it names no reason.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
