package items;

import app.filesharing.LanguageItem;

/** A found file, under the name the view model's restore job gives it. */
public class ItemHolder extends LanguageItem {
}
