package sg.sybebex.app;

/**
 * Holds the form that is reloaded after a profile photo upload.
 */
class ProfilePassPhotoPickerListener {
    c.b.s.d_2 form;
}
