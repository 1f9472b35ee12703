/*
 * An empty class with no fields, constructors or methods of its own.
 */
package cn.calnotra.activitys.plusapp.event;

public class CreatePlusAppEvent {
}
