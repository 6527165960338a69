package app.media;

import app.filesharing.LanguageItem;

/** A found file, under the name the view model's delete job gives it. */
public class FileItem extends LanguageItem {
}
