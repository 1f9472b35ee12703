/*
 * Empty class with no fields or methods; instances carry only their type.
 */
package cn.calnotra.bean;

public class NetWorkEvent {
}
