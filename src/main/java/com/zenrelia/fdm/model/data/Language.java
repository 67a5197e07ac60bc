package com.zenrelia.fdm.model.data;

/**
 * The app's languages: the id names the dictionary database (sys-<id>.db) and the server's
 * Accept-Language; the name is shown in the language menu.
 */
public enum Language {
    English("en-US", "English"),
    Russian("ru-RU", "Русский");

    private final String id;
    private final String name;

    Language(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * English for an unknown id.
     */
    public static Language getById(String id) {
        for (Language language : values()) {
            if (language.id.equals(id))
                return language;
        }
        return English;
    }
}
