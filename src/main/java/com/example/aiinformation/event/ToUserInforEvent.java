/*
 * Marker event with no fields or methods; the type alone is the signal.
 */
package com.example.aiinformation.event;

public class ToUserInforEvent {


    /**
     * 去学生信息页面
     */
}
