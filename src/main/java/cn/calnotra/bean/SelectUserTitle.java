/*
 * Declares an empty class whose instances carry no data or behaviour.
 */
package cn.calnotra.bean;

public class SelectUserTitle {
}
