/*
 * Plain holder for an enabled flag, version name, build id and header.
 */
package CaldeVia;

public final class DeviceInfo {

  public boolean enabled;

  public String versionName;

  public String buildId;

  public String header;

}
