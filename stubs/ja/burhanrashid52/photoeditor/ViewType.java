// Stand-in for the photo editor library (ja.burhanrashid52.photoeditor) in the customised form this
// app calls: the kinds of view PhotoEditor places over the picture.
package ja.burhanrashid52.photoeditor;

public enum ViewType {
    TEXT, IMAGE, DATE, WEATHER
}
