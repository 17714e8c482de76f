/*
 * Abstract unit of work with an optional tag; hasTag dereferences the tag, so setTag must run
 * first.
 */
package com.syranor.util;

abstract public class Job {

  private String tag;

  public Job setTag(String tag){
    this.tag = tag;
    return this;
  }

  public String getTag(){
    return tag;
  }

  public boolean hasTag(String tag){
    return this.tag.equals(tag);
  }

  abstract public void process();
}
