/*
 * Keeps the signed-in user's profile in memory and mirrors it into LocalData under fixed keys.
 * load builds an instance from stored values, while update and clear change the fields and then
 * call save, which writes every persisted field inside one LocalData transaction. Password and the
 * Facebook access token are never written by save; clear also drops the token and logs out through
 * LoginManager. Birthday is held as a Date and converted to and from a compact date string with
 * DateUtils.
 */
package com.syranor.app.data.api.model;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.syranor.app.data.storage.LocalData;
import com.syranor.util.DateUtils;
import com.syranor.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import javax.inject.Singleton;

import org.apache.commons.lang.StringUtils;

@Singleton
public class User {
  public final static  String GENDER_MALE = "male";
  public final static String GENDER_FEMALE = "female";
  public final static String GENDER_OTHER = "other";

  /**
   * Keys under which save and load keep each field in LocalData.
   */
  private final static String ATTENDANCE_KEY = "attendance";
  private final static String AUTHENTICATION_TOKEN_KEY = "authentication_token";
  private final static String EMAIL_KEY = "email";
  private final static String NAME_KEY = "full_name";
  private final static String GENDER_KEY = "gender";
  private final static String BIRTHDAY_KEY = "birthday";
  private final static String ID_KEY = "id";
  private final static String UUID_KEY = "uuid";
  private final static String IMAGE_THUMB_KEY = "image_thumb";
  private final static String PHOTO_COUNT_KEY = "photo_count";

  public int attendanceCount;
  public String authenticationToken;
  public String email;
  public int id;
  public String uuid;
  public String imageThumb;
  public int photoCount;
  /**
   * Not persisted by save; popPassword hands it out once.
   */
  protected String password;
  /**
   * transient keeps it out of Gson and Java serialization.
   */
  public transient AccessToken token;
  public String gender;
  /**
   * Storage target for save; must be set before update or clear.
   */
  public LocalData data;

  @SerializedName("full_name")
  public String name;

  /**
   * Null means unknown; the string getters then return an empty string.
   */
  private Date birthday;

  @Override
  public String toString() {
    return "User(data=" + getData()
      + ", token=" + getToken()
      + ", attendanceCount=" + getAttendanceCount()
      + ", authenticationToken=" + getAuthenticationToken()
      + ", email=" + getEmail()
      + ", id=" + getId()
      + ", uuid=" + getUuid()
      + ", imageThumb=" + getImageThumb()
      + ", photoCount=" + getPhotoCount()
      + ", password=" + getPassword()
      + ", name=" + getName()
      + ", gender=" + getGender()
      + ", birthday=" + getBirthday() + ")";
  }

  public LocalData getData() {
    return data;
  }

  public void setData(LocalData data) {
    this.data = data;
  }

  public AccessToken getToken() {
    return token;
  }

  public void setToken(AccessToken token) {
    this.token = token;
  }

  public int getAttendanceCount() {
    return attendanceCount;
  }

  public void setAttendanceCount(int attendanceCount) {
    this.attendanceCount = attendanceCount;
  }

  public void setAuthenticationToken(String authenticationToken) {
    this.authenticationToken = authenticationToken;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public String getImageThumb() {
    return imageThumb;
  }

  public void setImageThumb(String imageThumb) {
    this.imageThumb = imageThumb;
  }

  public int getPhotoCount() {
    return photoCount;
  }

  public void setPhotoCount(int photoCount) {
    this.photoCount = photoCount;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public User() { }

  /**
   * Of the constructors, only this one sets data.
   */
  public User(LocalData data) {
    token = null;
    this.data = data;
  }

  /**
   * Birthday is given as a compact date string and parsed with DateUtils.
   */
  public User(String email, String password, String name, String gender, String birthday) {
    this.email = email;
    this.password = password;
    this.name = name;
    this.gender = gender;
    this.birthday = DateUtils.parseCompactDate(birthday);
  }

  /**
   * Resets every persisted field, so save writes null and zero values and isLoggedIn turns false.
   */
  public void clear() {
    authenticationToken = null;
    email = null;
    name = null;
    gender = null;
    birthday = null;
    id = 0;
    uuid = null;
    photoCount = 0;
    attendanceCount = 0;
    imageThumb = null;

    clearSession();

    save();
  }

  /**
   * Drops the held token and logs out of the Facebook login session; saving is left to clear.
   */
  private void clearSession() {
    this.token = null;
    LoginManager loginManager = LoginManager.getInstance();
    loginManager.logOut();
  }

  /**
   * Hashes only email; equals requires matching emails, so equal users get equal hashes.
   */
  @Override
  public int hashCode() {
    final int prime = 59;
    int result = 1;
    result = prime * result + (email == null ? 0 : email.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Compares the profile fields but not gender, birthday, uuid, password, data or token.
    if (null == o || getClass() != o.getClass()) {
      return false;
    }

    User user = (User) o;

    return ObjectUtils.equals(authenticationToken, user.authenticationToken)
      && ObjectUtils.equals(email, user.email)
      && ObjectUtils.equals(name, user.name)
      && id == user.id
      && attendanceCount == user.attendanceCount
      && photoCount == user.photoCount
      && ObjectUtils.equals(imageThumb, user.imageThumb);
  }

  /**
   * Login state comes only from authenticationToken, not from the Facebook token.
   */
  public boolean isLoggedIn() {
    return authenticationToken != null && !authenticationToken.isEmpty();
  }

  public void setAccessToken(AccessToken token) {
    this.token = token;
  }

  /**
   * Copies the persisted fields from another user and saves them; this instance keeps its own
   * data, token and password.
   */
  public void update(User user) {
    this.attendanceCount = user.attendanceCount;
    this.authenticationToken = user.authenticationToken;
    this.email = user.email;
    this.name = user.name;
    this.gender = user.gender;
    this.birthday = user.birthday;
    this.id = user.id;
    this.uuid = user.uuid;
    this.imageThumb = user.imageThumb;
    this.photoCount = user.photoCount;

    save();
  }

  /**
   * The copy has no data, token or password, so it needs setData before update or clear can save
   * it.
   */
  public User clone() {
    User user =  new User();

    user.attendanceCount = this.attendanceCount;
    user.authenticationToken = this.authenticationToken;
    user.email = this.email;
    user.name = this.name;
    user.gender = this.gender;
    user.birthday = this.birthday;
    user.id = this.id;
    user.uuid = this.uuid;
    user.imageThumb = this.imageThumb;
    user.photoCount = this.photoCount;

    return user;
  }

  /**
   * Birthday is written through getBirthday, so a null date is stored as an empty string, which
   * setBirthday(String) skips on load.
   */
  private void save() {
    data.beginTransaction();

    data.put(ATTENDANCE_KEY, this.attendanceCount);
    data.put(AUTHENTICATION_TOKEN_KEY, this.authenticationToken);
    data.put(EMAIL_KEY, this.email);
    data.put(NAME_KEY, this.name);
    data.put(GENDER_KEY, this.gender);
    data.put(BIRTHDAY_KEY, getBirthday());
    data.put(ID_KEY, this.id);
    data.put(UUID_KEY, this.uuid);
    data.put(IMAGE_THUMB_KEY, this.imageThumb);
    data.put(PHOTO_COUNT_KEY, this.photoCount);

    data.commitTransaction();
  }

  /**
   * Numeric values default to 0 when absent; with an empty stored birthday the date stays null.
   */
  public static User load(LocalData data) {
    User user = new User(data);

    user.attendanceCount = data.getInt(ATTENDANCE_KEY, 0);
    user.authenticationToken = data.getString(AUTHENTICATION_TOKEN_KEY);
    user.email = data.getString(EMAIL_KEY);
    user.name = data.getString(NAME_KEY);
    user.gender = data.getString(GENDER_KEY);
    user.setBirthday(data.getString(BIRTHDAY_KEY));
    user.id = data.getInt(ID_KEY, 0);
    user.uuid = data.getString(UUID_KEY);
    user.imageThumb = data.getString(IMAGE_THUMB_KEY);
    user.photoCount = data.getInt(PHOTO_COUNT_KEY, 0);

    return user;
  }

  /**
   * Returns the password and nulls the field, so a second call returns null.
   */
  public String popPassword() {
    String tempPassword = password;
    password = null;
    return tempPassword;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getEmail() {
    return email;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public String getBirthdayWrittenOut() {
    return birthday == null ? "" : DateUtils.formatDate(birthday);
  }

  /**
   * Compact form used for storage; empty when unknown.
   */
  public String getBirthday() {
    return birthday == null ? "" : DateUtils.formatCompactDate(birthday);
  }

  /**
   * Null or empty input leaves the current date unchanged rather than clearing it.
   */
  public void setBirthday(String birthday) {
    if (StringUtils.isNotEmpty(birthday)) {
      this.birthday = DateUtils.parseCompactDate(birthday);
    }
  }

  public String getAuthenticationToken() {
    return authenticationToken;
  }

  public int getId() {
    return id;
  }

  public Date getBirthdayDate() {
    return birthday;
  }

  public void setBirthday(Date birthday) {
    this.birthday = birthday;
  }

  public String getUuid() {
    return uuid;
  }
}
