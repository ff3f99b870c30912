// Part of app/listeners/DialogActionListener.java: kind 2 (locale row pick of an older LanguageAdapter) and the default kind (click counter over handlers.ItemClickHandler); nothing in the app constructs them.
        switch (this.type) {
            case 2:
                ViewHolder viewHolder = (ViewHolder) this.first;
                // When b() gives -1, the branch returns without saving or redrawing anything.
                int b = viewHolder.b();
                if (b != -1) {
                    LanguageAdapter languageAdapter = (LanguageAdapter) this.second;
                    AppSettings appSettings = languageAdapter.sharedPrefClass;
                    int localeId = ((LanguageItem) languageAdapter.languageData.items.get(b)).localeId;
                    appSettings.getClass();
                    // SharedPreferences.apply() writes in the background, so this returns before
                    // the value reaches disk, though later reads in the process already see it.
                    AppSettings.prefs.edit().putInt("localeRunTimeCheck", localeId).apply();
                    languageAdapter.d();
                    return;
                }
                return;
            default:
                // The count goes up only after onClick returns. If onClick throws, the counter
                // keeps its old value.
                Counter counter = (ItemCounter) this.first;
                ((ItemClickHandler) this.second).onClick(view);
                counter.add(1);
                return;
        }
