// Stand-in for the photo picker (me.lxz.photopicker.camera.Mode): take a photo with the system camera, or pick
// photos from a WeChat-style album grid.
package me.lxz.photopicker.camera;

public enum Mode {
    SYSTEM_CAMERA, AS_WEIXIN_IMGCAPTRUE
}
