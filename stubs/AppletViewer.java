// Stand-in for the browser's applet host (appletviewer / plug-in), which Java 17 lacks.
// Reads one page's <applet> and <param> tags, runs the applet in a Frame,
// and only prints the documents it is asked to show: no browser is rebuilt.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppletViewer implements AppletStub, AppletContext {

  protected URL documentBase, codeBase;
  protected Map<String, String> params = new HashMap<String, String>();

  // reads the attributes name="value" of one tag, keys in lower case
  protected static Map<String, String> attributes(String tag) {
    Map<String, String> a = new HashMap<String, String>();
    Matcher m = Pattern.compile("(\\w+)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)").matcher(tag);
    while (m.find()) {
      a.put(m.group(1).toLowerCase(), m.group(2).replaceAll("^[\"']|[\"']$", ""));
    }
    return a;
  }

  // opens the page, creates its applet in a shown Frame, then init() and start()
  public static Applet open(String page) throws Exception {
    final AppletViewer viewer = new AppletViewer();
    File file = new File(page);
    viewer.documentBase = file.toURI().toURL();
    viewer.codeBase = new URL(viewer.documentBase, ".");
    String html = Files.readString(file.toPath());
    Matcher m = Pattern.compile("<applet\\b[^>]*>", Pattern.CASE_INSENSITIVE).matcher(html);
    if (!m.find()) {
      throw new IllegalArgumentException("no <applet> tag in " + page);
    }
    Map<String, String> tag = attributes(m.group());
    m = Pattern.compile("<param\\b[^>]*>", Pattern.CASE_INSENSITIVE).matcher(html);
    while (m.find()) {
      Map<String, String> p = attributes(m.group());
      viewer.params.put(p.get("name").toLowerCase(), p.get("value"));
    }
    final Applet applet = (Applet)Class.forName(tag.get("code").replaceAll("\\.class$", ""))
      .getDeclaredConstructor().newInstance();
    applet.setStub(viewer);
    applet.setPreferredSize(new Dimension(Integer.parseInt(tag.get("width")), Integer.parseInt(tag.get("height"))));
    final Frame frame = new Frame(page);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        frame.dispose();
      }
    });
    // on the event thread, so that no paint comes before init() is done
    EventQueue.invokeAndWait(new Runnable() {
      public void run() {
        frame.add(applet);
        frame.pack();
        frame.setVisible(true);
        applet.init();
        applet.start();
      }
    });
    return applet;
  }

  public static void main(String[] args) throws Exception {
    open(args[0]);
  }

  // AppletStub
  public boolean isActive() { return true; }
  public URL getDocumentBase() { return documentBase; }
  public URL getCodeBase() { return codeBase; }
  public String getParameter(String name) { return params.get(name.toLowerCase()); }
  public AppletContext getAppletContext() { return this; }
  /**
   * Ignores the size asked for, where the JDK's applet host resizes the applet to it.
   */
  public void appletResize(int width, int height) { }

  // AppletContext
  public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
  public void showDocument(URL url) { showDocument(url, "_self"); }
  public void showDocument(URL url, String target) {
    System.out.println("showDocument " + url + " " + target);
  }
  /**
   * Null here, where the applet host loads a clip; calling play on it would throw
   * NullPointerException.
   */
  public AudioClip getAudioClip(URL url) { return null; }
  public Applet getApplet(String name) { return null; }
  public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
  public void showStatus(String status) { }
  public void setStream(String key, InputStream stream) { }
  public InputStream getStream(String key) { return null; }
  public Iterator<String> getStreamKeys() { return null; }
}
