/*
 * A SAX handler that turns an RSS feed into PlaylistItems. Starting an item element creates a
 * fresh builder and caption list; source, content, thumbnail and track attributes and the text of
 * title, description, image and guid fill it; ending the item builds it and appends it.
 * characters() collects text into currentText between an element's start and the next end.
 * playlistItems is created when the first element starts, so it stays null if the parser reports
 * no elements.
 */
package com.longtailvideo.jwplayer.related;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

final class RssPlaylistHandler extends DefaultHandler {
  private final String itemTag = "item";
  private final String titleTag = "title";
  private final String descriptionTag = "description";
  private final String contentTag = "content";
  private final String thumbnailTag = "thumbnail";
  private final String imageTag = "image";
  private final String sourceTag = "source";
  private final String trackTag = "track";
  private final String guidTag = "guid";
  private final String urlTag = "url";

  /**
   * Null until the first element starts.
   */
  List<PlaylistItem> playlistItems = null;
  private PlaylistItem.Builder itemBuilder;
  private List<Caption> captions = null;

  private boolean insideElement = false;
  private String currentText = "";

  private List<PlaylistItem> getPlaylistItems() {
    return playlistItems;
  }

  @Override
  public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
    insideElement = true;
    // Every start clears the text, so a parent element keeps no text that came before a child.
    currentText = "";

    if (playlistItems == null) {
      playlistItems = new ArrayList<>();
    }

    // Items are matched on qName; every other tag is matched on localName.
    if (qName.equalsIgnoreCase(itemTag)) {
      itemBuilder = new PlaylistItem.Builder();
      captions = new ArrayList<>();
    } else {
      if (localName.equalsIgnoreCase(sourceTag)) {
        itemBuilder.file(attributes.getValue("file"));
      } else if (localName.equalsIgnoreCase(trackTag)) {
        // The caption file is the track's file attribute, as for the source tag.
        Caption caption = new Caption.Builder().file(attributes.getValue("file")).build();
        if (captions != null) {
          captions.add(caption);
        }
      } else if (localName.equalsIgnoreCase(contentTag)) {
        // Source and content both set the file, so the tag that comes later inside the item wins.
        itemBuilder.file(attributes.getValue("url"));
      } else if (localName.equalsIgnoreCase(thumbnailTag)) {
        // The thumbnail attribute and an image element's text both set the image, and the later
        // one wins.
        itemBuilder.image(attributes.getValue("url"));
      }
    }
  }

  @Override
  public final void endElement(String uri, String localName, String qName)
      throws SAXException {
    insideElement = false;
    // End tags seen before the first item has started are ignored.
    if (itemBuilder != null) {
      if (localName.equalsIgnoreCase(titleTag)) {
        itemBuilder.title(currentText);
      } else if (localName.equalsIgnoreCase(descriptionTag)) {
        itemBuilder.description(currentText);
      } else if (localName.equalsIgnoreCase(imageTag)) {
        itemBuilder.image(currentText);
      } else if (localName.equalsIgnoreCase(guidTag)) {
        itemBuilder.mediaId(currentText);
      } else if (localName.equalsIgnoreCase(itemTag)) {
        // Every item gets its own caption list, so tracks never carry over to the next item.
        if (captions != null) {
          itemBuilder.tracks(captions);
        }

        PlaylistItem p = itemBuilder.build();
        playlistItems.add(p);
      }
    }
  }

  @Override
  public final void characters(char[] chars, int start, int length)
      throws SAXException {
    // insideElement turns false at any end tag, so text after a child closes and before its parent
    // closes is dropped.
    if (insideElement) {
      currentText += new String(chars, start, length);
    }
  }
}
