/*
 * An empty class with no fields or methods.
 */
package cn.calnotra.activitys.newteleconference.bean.httpbeans;

public class StringResultBean {
}
