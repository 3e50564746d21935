/*
 * Marker event with no fields or methods; receivers react to its type alone.
 */
package com.example.aiinformation.event;

public class EducationEvent {
}
