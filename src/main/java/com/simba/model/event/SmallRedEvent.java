/*
 * Empty marker type; posting an instance reaches subscribers by its class alone.
 */
package com.simba.model.event;

public class SmallRedEvent {
}
