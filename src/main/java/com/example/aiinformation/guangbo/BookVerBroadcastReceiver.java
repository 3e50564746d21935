/*
 * Declares a class with no members; it holds no state and does nothing.
 */
package com.example.aiinformation.guangbo;

public class BookVerBroadcastReceiver {
}
