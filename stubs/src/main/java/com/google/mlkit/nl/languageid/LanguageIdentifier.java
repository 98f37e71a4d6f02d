/*
 * Stand-in for ML Kit language identification: names the language of a text by the script most
 * of its letters are written in (Hangul ko, kana ja, Han zh, Cyrillic ru, Latin en), else "und".
 * Kana anywhere makes Han text Japanese.
 */
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class LanguageIdentifier {
    /**
     * Decides by script alone, so mostly Latin text gives "en" even in French; ML Kit's model
     * tells such languages apart.
     */
    public Task<String> identifyLanguage(String text) {
        Map<String, Integer> count = new HashMap<>();
        text.codePoints().filter(Character::isLetter).forEach(c -> {
            Character.UnicodeScript script = Character.UnicodeScript.of(c);
            String lang;
            switch (script) {
                case HANGUL: lang = "ko"; break;
                case HIRAGANA: case KATAKANA: lang = "ja"; break;
                case HAN: lang = "zh"; break;
                case CYRILLIC: lang = "ru"; break;
                case LATIN: lang = "en"; break;
                default: lang = "und";
            }
            count.merge(lang, 1, Integer::sum);
        });
        if (count.containsKey("ja") && count.containsKey("zh")) count.merge("ja", count.remove("zh"), Integer::sum);
        String best = "und";
        int most = 0;
        for (Map.Entry<String, Integer> e : count.entrySet()) {
            if (e.getValue() > most) {
                best = e.getKey();
                most = e.getValue();
            }
        }
        return Tasks.forResult(best);
    }
}
