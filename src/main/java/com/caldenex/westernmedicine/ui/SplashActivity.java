package com.caldenex.westernmedicine.ui;

/**
 * Shown once the agreement has just been accepted: the stored flag makes WelcomeActivity's later-start
 * path run, i.e. MyApplication.im() and the countdown that routes to the main or login screen.
 */
public class SplashActivity extends WelcomeActivity {
}
