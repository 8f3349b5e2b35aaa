/*
 * Lists the display variants an article teaser can take; ArticlePreviewItem defaults to Def.
 */
package com.draberix.stol_mobile.model.json.articles;

public enum RenderType {
    Pr, Emphasize, Def, DefFirst, OnTour, Pr_SpecialBox, WeatherStation, Telmi, Special, NewsSticker, Page
}
