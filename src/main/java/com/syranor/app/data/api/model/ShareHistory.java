/*
 * Wraps a caller-supplied list of names as a newest-first history capped at twenty entries,
 * changing that list in place and serializing it to a JSON array with Gson.
 */
package com.syranor.app.data.api.model;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

public class ShareHistory implements Iterable<String> {
  private static final int MAX_HISTORY_SIZE = 20;
  List<String> history;

  public ShareHistory(List<String> history) {
    this.history = history;
  }

  public void add(String item) {
    history.add(0, item);
    trimSize();
  }

  private void trimSize() {
    while (history.size() > MAX_HISTORY_SIZE) {
      history.remove(history.size()-1);
    }
  }

  @Override
  public Iterator<String> iterator() {
    return history.iterator();
  }

  public String toJson() {
    Gson gson = new Gson();
    return gson.toJson(history);
  }
}
