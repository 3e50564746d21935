package com.example.aiinformation.adapter;

/**
 * Declared as a field in MyAITestActivity and never created or called there; the subject pages of
 * that screen are shown by MyAIPagerAdapter.
 */
public class AiPagerFrAdapter {
}
