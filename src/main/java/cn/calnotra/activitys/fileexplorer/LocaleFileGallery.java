/*
 * An empty class with no fields or methods.
 */
package cn.calnotra.activitys.fileexplorer;

public class LocaleFileGallery {
}
