/*
 * Checks scoring rules without opening any window. It covers YamsCombi and PokerCombi values for
 * fixed hands, ScoreCard and PokerScoreCard totals and bonuses, and how ScoreCardDisplay maps a y
 * coordinate to a row. hand() reuses one combination object by setting new dice on it, so each
 * assertion reads the hand set most recently.
 */
import static org.junit.Assert.*;

import org.junit.Test;

// Rules the games rest on: combinations, score cards, rows under a click.
public class ScoringTest {

  /**
   * This returns the same object so that a hand can be set and read in one expression.
   */
  static YamsCombi hand(YamsCombi c, int... dice) {
    c.setHand(dice);
    return c;
  }

  @Test
  public void yamsCombinations() {
    // The hand 1,2,3,4 gives a short run but no run of five. Chance is the sum 1+2+3+4+6 = 16.
    YamsCombi c = hand(new YamsCombi(5), 1, 2, 3, 4, 6);
    assertEquals(30, c.getHandValue(YamsCombi.SSUITE));
    assertEquals(0, c.getHandValue(YamsCombi.LSUITE));
    assertEquals(16, c.getHandValue(YamsCombi.CHANCE));
    assertEquals(40, hand(c, 6, 2, 5, 3, 4).getHandValue(YamsCombi.LSUITE));
    // Here brelan is the sum of all the dice, 3+5+3+5+3 = 19, while les 3 counts only the three
    // 3s, giving 9.
    hand(c, 3, 5, 3, 5, 3);
    assertEquals(25, c.getHandValue(YamsCombi.FULL));
    assertEquals(19, c.getHandValue(YamsCombi.BRELAN));
    assertEquals(9, c.getHandValue(YamsCombi.LES3));
    assertEquals(0, c.getHandValue(YamsCombi.CARRE));
    hand(c, 4, 4, 2, 4, 4);
    // The carré also scores the full dice sum, 4+4+2+4+4 = 18.
    assertEquals(18, c.getHandValue(YamsCombi.CARRE));
    assertEquals(0, c.getHandValue(YamsCombi.FULL));
    assertEquals(0, c.getHandValue(YamsCombi.YAMS));
    hand(c, 6, 6, 6, 6, 6);
    assertEquals(50, c.getHandValue(YamsCombi.YAMS));
    // Five sixes are also accepted as a full.
    assertEquals(25, c.getHandValue(YamsCombi.FULL));
  }

  @Test
  public void pokerCombinations() {
    PokerCombi c = new PokerCombi(5);
    hand(c, 2, 5, 1, 2, 5);
    assertEquals(10, c.getHandValue(PokerCombi.PAIRE));
    assertEquals(20, c.getHandValue(PokerCombi.DPAIRE));
    assertEquals(0, c.getHandValue(PokerCombi.BRELAN));
    hand(c, 3, 3, 3, 5, 5);
    // In poker, a full scores the dice sum 3+3+3+5+5 = 19, not Yams's fixed 25.
    assertEquals(19, c.getHandValue(PokerCombi.FULL));
    assertEquals(19, c.getHandValue(PokerCombi.BRELAN));
    assertEquals(0, c.getHandValue(PokerCombi.CARRE));
    hand(c, 5, 4, 3, 2, 1);
    assertEquals(40, c.getHandValue(PokerCombi.LSUITE));
    assertEquals(30, c.getHandValue(PokerCombi.SSUITE));
    assertEquals(0, c.getHandValue(PokerCombi.PAIRE));
    hand(c, 4, 4, 4, 4, 4);
    assertEquals(50, c.getHandValue(PokerCombi.YAMS));
    assertEquals(20, c.getHandValue(PokerCombi.CARRE));
    assertEquals(20, c.getHandValue(PokerCombi.DPAIRE));
  }

  @Test
  public void upperBonusAt63() {
    YamsCombi c = new YamsCombi(5);
    ScoreCard card62 = new ScoreCard(), card63 = new ScoreCard();
    // The card with 62 gets two 1s and the card with 63 gets three 1s.
    card62.putScore(hand(c, 1, 1, 2, 2, 3), YamsCombi.LES1);
    card63.putScore(hand(c, 1, 1, 1, 2, 2), YamsCombi.LES1);
    for (int v = 2; v <= 6; v++) { // three of each
      // v % 6 + 1 sends 6 to 1, so the two other dice never count in row v. Each upper row then
      // holds 3v, and 6+9+12+15+18 = 60 is added to 2 or 3.
      hand(c, v, v, v, v % 6 + 1, v % 6 + 1);
      card62.putScore(c, v);
      card63.putScore(c, v);
    }
    assertEquals(62, card62.getTotalSup());
    assertEquals(0, card62.getScore(YamsCombi.PRIME));
    assertEquals(63, card63.getTotalSup());
    // The bonus of 35 starts at an upper total of 63 and is 0 at 62.
    assertEquals(35, card63.getScore(YamsCombi.PRIME));
    assertEquals(63 + 35, card63.getTotal());
  }

  @Test
  public void putScoreRefusesTakenAndBonusRows() {
    ScoreCard card = new ScoreCard();
    YamsCombi c = hand(new YamsCombi(5), 6, 6, 6, 6, 6);
    assertTrue(card.putScore(c, YamsCombi.CHANCE));
    assertFalse(card.putScore(c, YamsCombi.CHANCE));
    // Bonus rows cannot be chosen by a click, on either kind of card.
    assertFalse(card.putScore(c, YamsCombi.PRIME));
    assertFalse(card.putScore(c, YamsCombi.PRIMEYAMS));
    assertFalse(new PokerScoreCard().putScore(c, PokerCombi.PRIMEYAMS));
    assertEquals(30, card.getTotal());
  }

  @Test
  public void yamsBonusCountedOnce() {
    ScoreCard card = new ScoreCard();
    YamsCombi c = new YamsCombi(5);
    card.putScore(hand(c, 2, 2, 2, 2, 2), YamsCombi.YAMS);
    card.putScore(hand(c, 6, 6, 6, 6, 6), YamsCombi.CHANCE);
    card.putScore(hand(c, 1, 2, 3, 4, 5), YamsCombi.LES1);
    // Once YAMS holds 50, a second five-of-a-kind scored in another row adds a bonus of 100. The
    // third hand is not a five-of-a-kind and adds nothing more.
    assertEquals(100, card.getScore(YamsCombi.PRIMEYAMS));
    assertEquals(50 + 30 + 1 + 100, card.getTotal());

    PokerScoreCard poker = new PokerScoreCard();
    PokerCombi p = new PokerCombi(5);
    poker.putScore(hand(p, 2, 2, 2, 2, 2), PokerCombi.YAMS);
    poker.putScore(hand(p, 6, 6, 6, 6, 6), PokerCombi.PAIRE);
    poker.putScore(hand(p, 2, 5, 1, 2, 5), PokerCombi.DPAIRE);
    assertEquals(100, poker.getScore(PokerCombi.PRIMEYAMS));
    assertEquals(50 + 10 + 20 + 100, poker.getTotal());
  }

  @Test
  public void lineUnderAClick() {
    ScoreCardDisplay d = new ScoreCardDisplay(null, 200, 320);
    d.setLocation(10, 50);
    // With the display placed at y 50, these asserts put the rows 18 high starting at y 55. That
    // makes 52 fall above them and row 17 fall past the last row.
    assertEquals(-1, d.getLine(52)); // above the first row
    assertEquals(0, d.getLine(56));
    assertEquals(2, d.getLine(55 + 2 * 18 + 1));
    assertEquals(16, d.getLine(55 + 16 * 18 + 1)); // Total
    assertEquals(-1, d.getLine(55 + 17 * 18 + 1));
  }
}
