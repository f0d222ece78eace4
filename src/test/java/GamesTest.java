/*
 * Drives the Yams applet end to end on the AWT event thread. open loads a game page through
 * AppletViewer.open, which builds the applet inside a Frame. The helpers key, click, clickDie and
 * clickRow then call its listeners directly. Each call goes through invokeAndWait, so it has
 * finished before the assertions read the applet's fields. The applet field is shared by the
 * helpers and the @After close, so open must run first in every test.
 */
import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

// Each game opened from its page through the stand-in host, played with the
// key and mouse events its listeners take, on the event thread. Needs a display (Xvfb).
public class GamesTest {

  /**
   * Set by open and read by every helper and by close, which needs it set.
   */
  Yams applet;

  Yams open(String game) throws Exception {
    // The page path is built from the game name, so "PokerDice" opens
    // target/classes/PokerDice.html. The cast requires each page's applet class to be Yams or a
    // subclass of it.
    applet = (Yams)AppletViewer.open("target/classes/" + game + ".html");
    on(() -> applet.paint(applet.getGraphics())); // the window's first paint, which places the link
    return applet;
  }

  @After
  public void close() throws Exception {
    // AppletViewer.open adds the applet directly to its Frame, so the parent is that Frame.
    final Frame frame = (Frame)applet.getParent();
    // This reaches the viewer's windowClosing listener, which stops and destroys the applet and
    // disposes of the Frame.
    on(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
  }

  void on(Runnable r) throws Exception {
    // This blocks until r has run. An exception thrown inside r comes back wrapped in an
    // InvocationTargetException, so a failure inside a lambda still fails the test.
    EventQueue.invokeAndWait(r);
  }

  void key(int code) throws Exception {
    // The event is handed straight to the applet's listener rather than posted to the queue, with
    // no modifiers and no character.
    on(() -> applet.keyPressed(new KeyEvent(applet, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED)));
  }

  void click(int x, int y) throws Exception {
    // This is a single click, with a click count of 1 and no popup trigger.
    on(() -> applet.mouseClicked(new MouseEvent(applet, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false)));
  }

  void clickDie(int d) throws Exception {
    // The extra pixel puts the click just inside the die's top-left corner.
    click(applet.dicesBoard[d].pos.x + 1, applet.dicesBoard[d].pos.y + 1);
  }

  void clickRow(int row) throws Exception {
    ScoreCardDisplay card = applet.scoreCardDisplay;
    // The point is 20 pixels inside the card's left edge, at the vertical middle of the row. If sh
    // were 18, row 2 would be clicked 36 + 9 = 45 pixels below offY.
    click(applet.recSCard.x + 20, applet.recSCard.y + card.offY + row * card.sh + card.sh / 2);
  }

  @Test
  public void start() throws Exception {
    open("Yams");
    assertEquals("Yams", applet.bundle.getString("Name.str"));
    assertEquals(40, applet.dW);
    assertEquals(32, applet.drW);
    assertEquals(ScoreCard.class, applet.scoreCardDisplay.cards[0].getClass());
    assertFalse(applet.isPlaying);
    // This closes the first Frame before reopening; @After then closes the second.
    close();
    open("PokerYams");
    assertEquals("Poker Yams", applet.bundle.getString("Name.str"));
    assertEquals(32, applet.dicesReroll[4].height); // 6x6 grid, one column per die
  }

  @Test
  public void gStartsAGame() throws Exception {
    open("Yams");
    key(KeyEvent.VK_G);
    assertTrue(applet.isPlaying);
    assertEquals(1, applet.nbRoll);
    for (int v : applet.hand) {
      assertTrue(v >= 1 && v <= 6);
    }
    // The display must share the applet's combination object, not a copy of it.
    assertSame(applet.combi, applet.scoreCardDisplay.combi);
    assertEquals(applet.hand[0] + applet.hand[1] + applet.hand[2] + applet.hand[3] + applet.hand[4],
      applet.combi.getHandValue(YamsCombi.CHANCE));
  }

  @Test
  public void clickSetsADieAsideAndTakesItBack() throws Exception {
    open("Yams");
    key(KeyEvent.VK_SPACE);
    clickDie(2);
    assertTrue(applet.dicesSel[2]);
    // Reroll slots are drW wide from brx, so with drW 32 the third slot (index 2) is clicked at
    // brx + 65.
    click(applet.brx + 2 * applet.drW + 1, applet.bry + 1);
    assertFalse(applet.dicesSel[2]);
  }

  @Test
  public void rerollOnlyDiceSetAsideThreeTimesATurn() throws Exception {
    open("Yams");
    key(KeyEvent.VK_G);
    // The first roll is copied so that the four dice not set aside can be compared after the
    // reroll.
    int[] kept = applet.hand.clone();
    clickDie(0);
    key(KeyEvent.VK_ENTER);
    assertEquals(2, applet.nbRoll);
    assertFalse(applet.dicesSel[0]);
    for (int d = 1; d < 5; d++) {
      assertEquals(kept[d], applet.hand[d]);
    }
    key(KeyEvent.VK_ENTER); // nothing set aside
    assertEquals(2, applet.nbRoll);
    clickDie(1);
    click(applet.recButtonRoll.x + 1, applet.recButtonRoll.y + 1); // the cup
    assertEquals(3, applet.nbRoll);
    // After the third roll a die can no longer be set aside, and Enter does not roll again.
    clickDie(1);
    assertFalse(applet.dicesSel[1]);
    key(KeyEvent.VK_ENTER);
    assertEquals(3, applet.nbRoll);
  }

  @Test
  public void clickOnAFreeRowScoresItAndStartsNextTurn() throws Exception {
    open("Yams");
    key(KeyEvent.VK_G);
    // The value is read before scoring, because scoring starts the next turn with new dice.
    int chance = applet.combi.getHandValue(YamsCombi.CHANCE);
    clickRow(0);
    clickRow(16); // Total
    clickRow(YamsCombi.PRIME);
    // None of the three clicks above scores anything, so the turn count stays at 0.
    assertEquals(0, applet.level);
    clickRow(YamsCombi.CHANCE);
    assertEquals(1, applet.level);
    assertEquals(1, applet.nbRoll);
    assertEquals(chance, applet.score);
    assertFalse(applet.scoreCardDisplay.cards[0].isFree(YamsCombi.CHANCE));
    clickRow(YamsCombi.CHANCE); // taken
    assertEquals(1, applet.level);
  }

  // plays the rows in turn, each scored with the game's combination; the game ends after maxLevel+1 turns
  void playWholeGame(int... rows) throws Exception {
    // This is the first card, the one the asserted scores are read from.
    ScoreCard card = applet.scoreCardDisplay.cards[0];
    key(KeyEvent.VK_G);
    for (int row : rows) {
      assertTrue(applet.isPlaying);
      int value = applet.combi.getHandValue(row);
      clickRow(row);
      assertEquals(value, card.getScore(row));
    }
    assertFalse(applet.isPlaying);
    // The test passes exactly one row per turn, so the rows given must number maxLevel + 1.
    assertEquals(rows.length, applet.maxLevel + 1);
    assertEquals(card.getTotal(), applet.score);
    // After a single game, the best score equals that game's score.
    assertEquals(applet.score, applet.bestScore);
  }

  @Test
  public void wholeGameKeepsTheBestScore() throws Exception {
    open("Yams");
    // There are thirteen rows, with row 7 (PRIME) skipped because it only takes a bonus.
    playWholeGame(1, 2, 3, 4, 5, 6, 8, 9, 10, 11, 12, 13, 14);
    int best = applet.bestScore;
    // A new game resets the score to 0 but keeps the best score.
    key(KeyEvent.VK_G);
    assertEquals(0, applet.score);
    assertEquals(best, applet.bestScore);
  }

  @Test
  public void pokerDicePlaysThePokerCard() throws Exception {
    open("PokerDice");
    assertEquals(PokerScoreCard.class, applet.scoreCardDisplay.cards[0].getClass());
    assertTrue(applet.combi instanceof PokerCombi);
    playWholeGame(8, 1, 2, 3, 4, 5, 6, 7);
  }

  @Test
  public void hShowsTheHelp() throws Exception {
    open("Yams");
    key(KeyEvent.VK_H);
    assertTrue(applet.isHelpShowing);
    on(() -> applet.update(applet.getGraphics())); // every help line is in the bundle
    key(KeyEvent.VK_H);
    assertFalse(applet.isHelpShowing);
  }

  @Test
  public void linkHandsTheHostTheRefoutUrl() throws Exception {
    open("PokerDice");
    PrintStream out = System.out;
    ByteArrayOutputStream shown = new ByteArrayOutputStream();
    // AppletViewer.showDocument prints the URL and target, so output is captured here. The finally
    // block restores it even if the click throws.
    System.setOut(new PrintStream(shown));
    try {
      click((int)applet.linkInterjeux.getCenterX(), (int)applet.linkInterjeux.getCenterY());
    } finally {
      System.setOut(out);
    }
    assertTrue(shown.toString(), shown.toString().contains("refout.php3?name=PokerDice&url=file:"));
    assertTrue(shown.toString().contains("_blank"));
  }
}
