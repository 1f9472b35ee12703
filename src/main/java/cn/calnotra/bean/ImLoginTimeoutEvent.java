/*
 * Carries no data; only its type tells it apart from other event objects.
 */
package cn.calnotra.bean;

public class ImLoginTimeoutEvent {
}
