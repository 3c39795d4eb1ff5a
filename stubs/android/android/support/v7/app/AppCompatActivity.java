// Stand-in for the support library's android.support.v7.app.AppCompatActivity (appcompat-v7),
// which uCrop 2.2.0 (the last uCrop on Maven Central) was built against: UCropActivity extends it,
// so UCrop.getIntent(context) could not even load the crop screen's class. The app uses AndroidX
// (jetified builds of uCrop point at androidx.appcompat); this maps the old name onto it.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
