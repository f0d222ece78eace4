public class YamsCombi
{
	static final int   kMax = 16;
	static final int   NONE = 0; 
	static final int   LES1 = 1;
	static final int   LES2 = 2;
	static final int   LES3 = 3;
	static final int   LES4 = 4;
	static final int   LES5 = 5;
  static final int   LES6 = 6;
  static final int   PRIME = 7;
  static final int   SSUITE = 8;
  static final int   LSUITE = 9;
  static final int   BRELAN = 10;
  static final int   FULL = 11;
  static final int   CARRE = 12;
  static final int   CHANCE = 13;
  static final int   YAMS = 14;
	static final int   PRIMEYAMS = 15;


  protected int[] hand;
	protected int[] val;

	// number of dice showing each face value (index 1..6)
  protected int[] nval;
  
  public YamsCombi(int nDices) {
    hand = new int[nDices];
    nval = new int[7];
		val = new int[kMax];
		for(int i=0; i<val.length; val[i++]=0);
  }

  public boolean isN(int n) {
    for (int i=0; i<nval.length; i++) {
      if (nval[i]==n) return true;
    }
    return false;
  }

  public boolean isNP(int n) {
    for (int i=0; i<nval.length; i++) {
      if (nval[i]>=n) return true;
    }
    return false;
  }

  public boolean isSuite(int n) {
    for (int d=1; d<nval.length+1-n; d++) {
      int c = 0;
      for(int i=d; (i<d+n) && (nval[i]>0); i++) {
      	c++;
      }
      if (c>=n) return true;
    }
    return false;
  }

  public boolean isNN(int n) {
    for (int i=0; i<nval.length; i++) {
      for (int ii=i+1; ii<nval.length; ii++) {
      	if ((nval[i]>=n) && (nval[ii]>=n)) return true;
      }
    }
    return false;
  }
	
  protected void checkHand() {

    // Divers
    for (int i=0; i<nval.length; i++) { nval[i] = 0; }
	for (int i=0; i<val.length; i++) { val[i] = 0; }
	// Update number of all values
	for (int d=0; d<hand.length; d++) {
		nval[hand[d]]++;
		val[0] += hand[d];
	}
	// Update score of 1, 2 ... 6
	val[LES1] = nval[1] * 1;
	val[LES2] = nval[2] * 2;
	val[LES3] = nval[3] * 3;
	val[LES4] = nval[4] * 4;
	val[LES5] = nval[5] * 5;
	val[LES6] = nval[6] * 6;
  
	val[CHANCE] = val[0];

  // Small suite	
  if (isSuite(4)) { 
		val[SSUITE] = 30;  
	} else {
		val[SSUITE] = 0;
	}
  // Large suite	
  if (isSuite(5)) { 
    val[LSUITE] = 40;
	} else {
    val[LSUITE] = 0;
	} 
  // Full
  if ( (isN(3) && isN(2)) || isNP(5)) {
    val[FULL] = 25;
	} else {
    val[FULL] = 0;
	}
  // Triplet
  if ( isNP(3) ) {
    val[BRELAN] = val[0];
	} else {
	val[BRELAN] = 0;
	}
  // Carré
  if ( isNP(4) ) {
    val[CARRE] = val[0];
	} else {
    val[CARRE] = 0;
	}
  // Yams
  if ( isNP(5) ) {
    val[YAMS] = 50;
	} else {
    val[YAMS] = 0;
	}

  }
  
  public void setHand(int[] values) {
    System.arraycopy(values, 0, hand, 0 , hand.length);
    checkHand();
  }

  public int getHandValue(int combination) {
    return val[combination];
  }

}
