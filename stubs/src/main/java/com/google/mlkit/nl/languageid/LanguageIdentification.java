/*
 * Stand-in for ML Kit language identification (not served by the registries here).
 */
package com.google.mlkit.nl.languageid;

public class LanguageIdentification {
    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
