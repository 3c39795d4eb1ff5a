/*
 * Holds two fixed tables of integer ids: thirteen in toolbarIds and three in aspectRatioIds.
 */
package app.crop;

public abstract class CropResIds
{
    public static final int[] toolbarIds = new int[]{2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942, 2130969943};
    public static final int[] aspectRatioIds = new int[]{2130969928, 2130969929, 2130969930};
}
