/*
 * Holds two public string constants for YouTube use: a developer key and a video code.
 */
package com.normerix.news.Activities;

public class Config {
    public static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";
    public static final String YOUTUBE_VIDEO_CODE = "_oEA18Y8gM0";
}
